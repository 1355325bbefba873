/*
 * Robolectric tests that check the app's packaged resources resolve as expected: the launcher
 * label and icon, the splash theme colours, the dev server settings and bundled assets. A final
 * test checks that every generated R field maps back to its own resource name.
 */
package id.cytetra.ultravpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void launcherLabelAndIcon() {
    assertEquals(res.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, app.getApplicationInfo().icon);
  }

  @Test
  public void splashThemeResolvesColours() {
    app.setTheme(R.style.Theme_App_SplashScreen);
    // Indices in the returned array follow this attribute order, so 0 is colorPrimary and 1 is the
    // splash background.
    TypedArray a = app.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary, android.R.attr.windowSplashScreenBackground});
    assertEquals(res.getColor(R.color.colorPrimary, null), a.getColor(0, 0));
    assertEquals(res.getColor(R.color.splashscreen_background, null), a.getColor(1, 0));
    // Releases the array once both colours have been read.
    a.recycle();
  }

  @Test
  public void devServerSettings() {
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
  }

  @Test
  public void assetsOpenByTheirIds() throws Exception {
    assertNotNull(res.getDrawable(R.drawable.assets_logo, null));
    try (InputStream font = res.openRawResource(R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons)) {
      assertNotNull(font);
    }
  }

  @Test
  public void everyFieldOfRNamesItsResource() throws Exception {
    // Each nested class of R, such as string or drawable, supplies the type segment of the
    // expected name.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // For example, R.string.app_name must resolve to "id.cytetra.ultravpn:string/app_name".
        assertEquals("id.cytetra.ultravpn:" + type.getSimpleName() + "/" + field.getName(), res.getResourceName(field.getInt(null)));
      }
    }
  }
}
