package com.gardevo.activity.activity_notification.todo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.databinding.TodoListActivityNewToDoListBinding;

/**
 *
 * 我的待办列表
 */

// 我的待办
public class NewTodoListActivity extends ActivitySubBase {

    /**
     * Opens this screen with a plain explicit intent that carries no extras.
     */
    public static void toTodoList(Context context) {
        Intent intent = new Intent(context, NewTodoListActivity.class);
        context.startActivity(intent);
    }

    private TodoListActivityNewToDoListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TodoListActivityNewToDoListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitleText(R.string.title_agent);

        // The fragment is added only on a fresh start. After re-creation the FragmentManager
        // restores the earlier fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            NewTodoListFragment fragment = new NewTodoListFragment();
            ft.add(R.id.todo_content, fragment);
            ft.commit();
        }
    }

}
