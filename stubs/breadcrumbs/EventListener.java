package breadcrumbs;

import android.os.Bundle;

/** Stand-in for the crash reporter's internal listener of analytics events. */
public interface EventListener {
    void onEvent(Bundle bundle);
}
