package com.gardevo.activity.activity_web.web_inter;

import com.gardevo.activity.activity_web.web_inter.ja_result.LocationResult;

/**
 * Receives each position fix (or failure, code != 0) of a continuous location.
 */
public interface InterLocation {
    void location(LocationResult locationResult);
}
