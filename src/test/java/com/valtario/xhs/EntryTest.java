/*
 * Robolectric tests of StartPageActivity's agreement dialog: agreeing stores is_agree_agreement in
 * the SPUtil preferences and the screen later gives way to MainActivity, while declining finishes
 * the screen and stores nothing.
 */
package com.valtario.xhs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valtario.xhs.find.activity.MainActivity;
import com.valtario.xhs.my.activity.StartPageActivity;
import com.valtario.xhs.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start screen, its agreement dialog and the way into the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void acceptingTheAgreementSavesItAndOpensMainWhenTheTimerEnds() {
        host.start(StartPageActivity.class, null);
        assertNotNull(host.dialog());
        host.tap("tv_user_agreement_agree");
        // The choice is saved at once, yet the start screen stays on top until its timer ends.
        assertTrue(SPUtil.getSPUtils(host.app).getBoolean("is_agree_agreement", false));
        assertTrue(host.top() instanceof StartPageActivity);
        host.waitFor("MainActivity after 2 s", () -> host.top() instanceof MainActivity);
    }

    @Test
    public void decliningFinishesTheScreenWithNothingSaved() {
        StartPageActivity start = (StartPageActivity) host.start(StartPageActivity.class, null);
        host.tap("tv_user_agreement_disagree");
        // Declining finishes the activity right away, without opening another screen.
        assertTrue(start.isFinishing());
        assertFalse(SPUtil.getSPUtils(host.app).getBoolean("is_agree_agreement", false));
    }
}
