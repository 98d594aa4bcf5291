package finder.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void startShowsTheStartScreen() throws Exception {
        main m = Host.start();
        assertEquals("FINDER.PHONE-SMS(GPS)", m.getTitle().toString().trim());
        assertEquals("Loud Location Settings", m._button1.getText());
        assertEquals("Silent Location Settings", m._button2.getText());
        assertEquals("Additional Settings", m._button3.getText());
        assertTrue(m._panel1.getVisible());
        assertFalse(m._panel2a.getVisible());
    }
}
