package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivodor.brivodor.AppTest;

import org.junit.Test;

/** The scanner screen: with no camera (the stand-in reads no code) it reports a failed scan to its caller. */
public class CameraZxingActivityTest extends AppTest {

    @Test
    public void aScanThatReadsNoCodeIsReportedAsFailed() throws Exception {
        CameraZxingActivity scanner = start(CameraZxingActivity.class);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals(2, result.getIntExtra("result_type", 0));
        assertEquals("", result.getStringExtra("result_string"));
    }
}
