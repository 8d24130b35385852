/*
 * Holds typed references to the four required child views of the fragment_normal_dc layout, whose
 * root is a RelativeLayout. inflate inflates the layout and passes the root to bind. bind looks up
 * deviceNameTv, volumeAdd, volumeGradientView and volumeSubtract in that order and throws on the
 * first id it cannot find, naming that id. A returned binding therefore always has all four fields
 * set.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.music.widgets.MarqueeTextView;
import com.lordanex.music.widgets.VolumeGradientView;
import com.lordanex.volume.R;

/**
 * fragment_normal_dc 布局的视图绑定
 */
public final class FragmentNormalDcBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MarqueeTextView deviceNameTv;

    @NonNull
    public final ImageView volumeAdd;

    @NonNull
    public final VolumeGradientView volumeGradientView;

    @NonNull
    public final ImageView volumeSubtract;

    private FragmentNormalDcBinding(@NonNull RelativeLayout rootView,
            @NonNull MarqueeTextView deviceNameTv, @NonNull ImageView volumeAdd,
            @NonNull VolumeGradientView volumeGradientView, @NonNull ImageView volumeSubtract) {
        this.rootView = rootView;
        this.deviceNameTv = deviceNameTv;
        this.volumeAdd = volumeAdd;
        this.volumeGradientView = volumeGradientView;
        this.volumeSubtract = volumeSubtract;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNormalDcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNormalDcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. attachToRoot is false, so the root itself comes
        // back, and a true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_normal_dc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNormalDcBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order. If, say, volumeAdd and volumeSubtract are both absent,
        // the break at volumeAdd leaves id at R.id.volumeAdd, and only that one is reported.
        missingId: {
            id = R.id.deviceNameTv;
            MarqueeTextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameTv == null) {
                break missingId;
            }

            id = R.id.volumeAdd;
            ImageView volumeAdd = ViewBindings.findChildViewById(rootView, id);
            if (volumeAdd == null) {
                break missingId;
            }

            id = R.id.volumeGradientView;
            VolumeGradientView volumeGradientView = ViewBindings.findChildViewById(rootView, id);
            if (volumeGradientView == null) {
                break missingId;
            }

            id = R.id.volumeSubtract;
            ImageView volumeSubtract = ViewBindings.findChildViewById(rootView, id);
            if (volumeSubtract == null) {
                break missingId;
            }

            return new FragmentNormalDcBinding((RelativeLayout) rootView, deviceNameTv, volumeAdd,
                    volumeGradientView, volumeSubtract);
        }
        // Resolves the id left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
