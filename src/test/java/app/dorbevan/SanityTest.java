package app.dorbevan;
import android.app.Activity;
import android.graphics.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class SanityTest {
  @Test public void runs() {
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    assertEquals("app.dorbevan", a.getPackageName());
    Bitmap b = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(b); Paint p = new Paint(); p.setTextSize(30); c.drawColor(Color.WHITE); c.drawText("Hi", 10, 40, p);
    int dark=0; for (int x=0;x<100;x++) for(int y=0;y<50;y++) if (Color.red(b.getPixel(x,y))<100) dark++;
    assertTrue(dark > 10);
    assertNotNull(a.getPackageManager().getLaunchIntentForPackage("app.dorbevan"));
  }
}
