/*
 * Gives every screen the same start. onCreate builds the binding by reflection, makes its root the
 * content view, then calls the five empty hooks in a fixed order for subclasses to override. The
 * getters are aliases that return the same binding or this activity.
 */
package com.britelin.bgtcq.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

/**
 * Inflates VB through its static inflate(LayoutInflater), sets it as content, then runs each hook
 * once: initImmersionBar, applyImmersiveBar, initialize, setupPage, initData.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    public VB binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Reads VB from the direct superclass's type arguments, so only a class that extends
            // BaseActivity with a concrete binding type works; a deeper subclass gets a plain
            // Class here and the cast throws.
            Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            binding = (VB) type.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            // If VB has no static inflate(LayoutInflater), the failure surfaces here as an
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
        setContentView(binding.getRoot());
        initImmersionBar(false);
        applyImmersiveBar(false);
        initialize();
        setupPage();
        initData();
    }

    public VB getBinding() {
        return binding;
    }

    public VB getMBinding() {
        return binding;
    }

    public Context getMContext() {
        return this;
    }

    public Context getActivityContext() {
        return this;
    }

    public AppCompatActivity getMActivity() {
        return this;
    }

    public AppCompatActivity getHostActivity() {
        return this;
    }

    public void initImmersionBar(boolean fitSystemBar) {
    }

    public void applyImmersiveBar(boolean isCustom) {
    }

    public void initialize() {
    }

    public void setupPage() {
    }

    public void initData() {
    }
}
