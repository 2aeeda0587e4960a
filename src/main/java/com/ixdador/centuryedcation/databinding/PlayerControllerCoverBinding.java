/*
 * Typed handle for the player controller cover layout. It holds no view fields, so the layout's
 * children are not reachable through this binding. Static factories inflate
 * player_controller_cover or bind a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones that do the work.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the player controller cover; the cover finds its views itself.
 */
public abstract class PlayerControllerCoverBinding extends androidx.databinding.ViewDataBinding {

    protected PlayerControllerCoverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The local field count is passed through, and the subclass gives 0 since nothing is
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static PlayerControllerCoverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayerControllerCoverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. With false, root (which may
        // be null) only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<PlayerControllerCoverBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.player_controller_cover, root, attachToRoot, component);
    }
    @NonNull
    public static PlayerControllerCoverBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayerControllerCoverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PlayerControllerCoverBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.player_controller_cover, null, false, component);
    }
    public static PlayerControllerCoverBinding bind(@NonNull android.view.View view) {
        // Wraps an existing view without inflating. The layout id decides which binding class the
        // framework creates.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlayerControllerCoverBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (PlayerControllerCoverBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.player_controller_cover);
    }
}
