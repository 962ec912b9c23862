/*
 * Shows the account-deletion notice. Its confirm button opens the code-confirmation screen that
 * carries out the deletion, and this screen stays on the stack beneath it because it does not
 * finish.
 */
package com.gardevo.activity.activity_register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;

public class UnRegisterAccountTipActivity extends ActivitySubBase {
    private Button confirmBtn;

    public static void start(Context context) {
        Intent intent = new Intent(context, UnRegisterAccountTipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.unregister_account);
        setContentView(R.layout.activity_un_register_account_tip);

        confirmBtn = findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(view -> {
            UnRegisterAccountActivity.start(this);
        });
    }
}
