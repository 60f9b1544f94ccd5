package com.pelnevio.krecharge.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;

/**
 * Hosts one fragment under a title bar with a back button. Subclasses return the fragment from
 * onCreateFragment() and may set titleTopBar there.
 */
public abstract class SingleFragmentActivity extends BaseActivity {
    protected String titleTopBar = "";

    protected abstract Fragment onCreateFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        // Called every time so titleTopBar is set; a fragment restored after recreation is kept.
        Fragment fragment = onCreateFragment();
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
        Toolbar toolbar = findViewById(R.id.toolbar_single_fragment);
        toolbar.setTitle(titleTopBar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
