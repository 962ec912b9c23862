/*
 * Holds a subclass's view binding and drops it when the fragment's view is destroyed.
 */
package com.gardevo.application.base;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public class BaseBindingFragment<T extends ViewBinding> extends Fragment {
    protected T binding;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
