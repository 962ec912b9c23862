/*
 * Inflates one generated view binding and checks that its fields point at the inflated views. The
 * plain Application is configured so the app's own application class, and whatever it starts, does
 * not run for this test.
 */
package com.gardevo.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {
  @Test
  public void bindingInflatesItsLayoutAndBindsItsViews() {
    LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    AboutItemViewholderBinding binding = AboutItemViewholderBinding.inflate(inflater);
    // The binding's root is the layoutSetting view itself, not a wrapper around it.
    assertSame(binding.getRoot(), binding.layoutSetting);
    binding.nameView.setText("About");
    assertEquals("About", binding.nameView.getText().toString());
  }
}
