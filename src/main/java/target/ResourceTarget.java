/*
 * Narrows Glide's CustomTarget so that subclasses implement only a one-argument onResourceReady.
 * The final two-argument override drops the transition and forwards the resource.
 */
package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide target that hears only the loaded resource and a failure. */
public abstract class ResourceTarget<T> extends CustomTarget<T> {
    public abstract void onResourceReady(@NonNull T resource);

    @Override
    public final void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        onResourceReady(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
