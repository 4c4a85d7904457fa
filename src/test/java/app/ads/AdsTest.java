/*
 * Tests the ad helpers under Robolectric: storing preferences in the "plane" shared-preferences
 * file, reading the advertising ID through a bound service, and two dialog click listeners. The
 * advertising-ID test binds a fake Binder to the identifier intent. It calls the client on a
 * worker thread and pumps the main looper until the future finishes. The dialog test checks that
 * the action listener runs the handler's action once and dismisses, while the dismiss listener
 * only dismisses.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import actions.DialogActionTarget;

import com.pelnonor.MyApplication;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Service action the client binds to; both advertising-ID tests register or refuse bindings
     * under this action.
     */
    private static final String ID_ACTION = "com.google.android.gms.ads.identifier.service.START";

    @Test
    public void preferencesRoundTripInPlaneFile() {
        PreferencesHelper.putPreference("plane_url", "https://example.org/");
        assertEquals("https://example.org/", PreferencesHelper.getPreference("plane_url", ""));
        // Reading through the platform API shows the helper writes to the "plane" file in private
        // mode (0), not some other store.
        assertEquals("https://example.org/", MyApplication.instance.getSharedPreferences("plane", 0).getString("plane_url", null));
        assertEquals("none", PreferencesHelper.getPreference("missing", "none"));
    }

    @Test
    public void advertisingIdComesFromBoundServiceOffMainThread() throws Exception {
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws when the caller wrote a different interface token, so
                // this reply is only reached when the descriptor matches.
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Reply laid out as an AIDL result: the no-exception header first, then the
                // string.
                reply.writeNoException();
                reply.writeString("ad-id-42");
                return true;
            }
        };
        shadowOf(MyApplication.instance).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ID_ACTION).setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "IdService"), service);
        // Called on a worker so the main looper stays free to deliver the service-connection
        // callback, which the loop below pumps.
        Future<String> id = Executors.newSingleThreadExecutor().submit(() -> AdvertisingIdClient.getAdvertisingId(MyApplication.instance));
        // Idles the main looper up to 500 times, 10 ms apart (about 5 s in all), stopping as soon
        // as the future completes.
        for (int i = 0; i < 500 && !id.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("ad-id-42", id.get());
    }

    @Test
    public void advertisingIdIsEmptyWhenBindingIsRefused() {
        ShadowApplication app = shadowOf(MyApplication.instance);
        // A refused binding must give an empty string rather than null or an exception.
        app.declareActionUnbindable(ID_ACTION);
        assertEquals("", AdvertisingIdClient.getAdvertisingId(MyApplication.instance));
    }

    @Test
    public void dialogListenersConfirmThenDismissOrOnlyDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger confirmed = new AtomicInteger();
        DialogActionTarget target = new DialogActionTarget(new DialogActionTarget.Handler(confirmed::incrementAndGet));
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Go?").show();

        // Positive button: the action runs exactly once and the dialog is dismissed.
        new ActionClickListener(target).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, confirmed.get());
        assertFalse(dialog.isShowing());

        dialog.show();
        // The dismiss listener closes the dialog without running the action, so the count stays at
        // 1.
        new DismissClickListener(target).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, confirmed.get());
        assertFalse(dialog.isShowing());

        dialog.show();
        // A null target throws NullPointerException in both listeners before anything is
        // dismissed, which is why the dialog is still showing afterwards.
        assertThrows(NullPointerException.class, () -> new DismissClickListener(null).onClick(dialog, 0));
        assertThrows(NullPointerException.class, () -> new ActionClickListener(null).onClick(dialog, 0));
        assertTrue(dialog.isShowing());
    }
}
