/*
 * Launches the app as a launcher would and reports what comes up. A FakeDac is plugged in first
 * only when -Dstart.product is given. Services are started only after the activity is set up,
 * because their intents are the ones the app queued during that setup. The text walk and the PNG
 * both start from the window's decor view. NATIVE graphics mode gives the drawn bitmap real
 * pixels.
 */
package com.lordanex.volume;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordanex.volume.stubs.FakeDac;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The start command (see README): launches the app as Android would, under Robolectric. The
 * manifest's Application is created, the MAIN/LAUNCHER activity is found through the package
 * manager, created and resumed; then the visible texts of the screen are printed and the screen
 * is drawn into the PNG named by -Dstart.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // The first match is used; with no launcher activity, get(0) throws
        // IndexOutOfBoundsException.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name)
                .asSubclass(Activity.class);
        main.setClassName(RuntimeEnvironment.getApplication(), launcher.getName());
        // -Dstart.product=NAME [-Dstart.vendor=0x262A]: a stand-in DAC is plugged in, permission given.
        String product = System.getProperty("start.product", "");
        // Integer.decode takes the vendor as 0x-prefixed hex or as decimal; with no product, no
        // DAC is attached and awaitIdle is skipped.
        FakeDac dac = product.isEmpty() ? null : FakeDac.attach(RuntimeEnvironment.getApplication(), product,
                Integer.decode(System.getProperty("start.vendor", "0x262A")), true);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        if (dac != null) {
            dac.awaitIdle();
        }
        startServices();
        // Idling runs the work that the activity and services posted before the screen is read.
        ShadowLooper.idleMainLooper();

        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + launcher.getSimpleName() + " shows:");
        printTexts(decor);
        String png = System.getProperty("start.png", "start.png");
        // The decor has its laid-out size after setup; a width or height of 0 would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png);
    }

    /**
     * Starts the services that the app asked for, as Android would: one instance of each, created
     * once and given each start command; then tells their foreground notification.
     */
    private static void startServices() throws ClassNotFoundException {
        // Keyed by class name, so a second start intent for a service reuses its controller and it
        // is created once. Insertion order makes the report list services as they were first
        // started.
        Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
        Intent intent;
        // Drains the queue of started-service intents; startId counts up across all intents, not
        // per service.
        for (int startId = 1; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; startId++) {
            ServiceController<? extends Service> service = services.get(intent.getComponent().getClassName());
            if (service == null) {
                service = Robolectric.buildService(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Service.class), intent).create();
                services.put(intent.getComponent().getClassName(), service);
            }
            service.withIntent(intent).startCommand(0, startId);
        }
        for (ServiceController<? extends Service> service : services.values()) {
            // Null when the service never called startForeground, which is reported as "started".
            Notification notification = shadowOf(service.get()).getLastForegroundNotification();
            System.out.println("== service " + service.get().getClass().getSimpleName() + (notification == null
                    ? " started" : " in the foreground: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " / " + notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // A TextView with text prints only its text; an empty one, or any other view, falls back
        // to its content description in brackets.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
