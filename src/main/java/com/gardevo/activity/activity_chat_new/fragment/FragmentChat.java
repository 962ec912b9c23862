/*
 * Empty Fragment subclass that FragmentEmoj extends, adding no behavior.
 */
package com.gardevo.activity.activity_chat_new.fragment;

import androidx.fragment.app.Fragment;

public class FragmentChat extends Fragment {

}
