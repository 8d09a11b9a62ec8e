/*
 * Checks that the forgot-password screen rejects a bad address at once and that a valid one makes
 * the stub server send exactly one mail. The test counts lines in the server's mail log before and
 * after the valid submit and reads the address from the newest line. The count is taken first so
 * that mails from earlier runs do not matter.
 */
package com.talronia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.talronia.ForgotPasswordActivity;
import com.talronia.R;
import com.talronia.Seeded;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Test
    public void theServerSendsTheResetMailOnlyForAValidAddress() throws IOException {
        // Relative to the working directory the tests run from, where the stub server writes one
        // line per mail.
        Path mails = Paths.get("stubs/parse-server/logs/mail.log");
        // A missing log counts as zero lines, so the first run also expects exactly one line
        // afterwards.
        long before = Files.exists(mails) ? Files.readAllLines(mails).size() : 0;
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        TextView message = activity.findViewById(R.id.forgotPasswordMessage);
        ((EditText) activity.findViewById(R.id.forgotPasswordEmail)).setText("resident");
        activity.findViewById(R.id.forgotPasswordSubmit).performClick();
        assertEquals(activity.getString(R.string.forgot_password_invalid), message.getText().toString());

        ((EditText) activity.findViewById(R.id.forgotPasswordEmail)).setText("resident@talronia.test");
        activity.findViewById(R.id.forgotPasswordSubmit).performClick();
        String sent = activity.getString(R.string.forgot_password_sent);
        // The sent message appears only after the server replies, hence the wait.
        Seeded.waitUntil(() -> sent.equals(message.getText().toString()));
        List<String> mailed = Files.readAllLines(mails);
        assertEquals(before + 1, mailed.size());
        // The newest log line is the mail just sent and names the typed address in its JSON "to"
        // field.
        assertTrue(mailed.get(mailed.size() - 1).contains("\"to\":\"resident@talronia.test\""));
    }
}
