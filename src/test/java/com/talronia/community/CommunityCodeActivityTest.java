/*
 * Checks the community codes screen in two cases, each opened through open(), which logs in and
 * stores the screen's controller in a shared field. In the first case, an apartment with codes but
 * no digital key lists one code, hides the key card and survives a restart. In the second case, a
 * separate resident and apartment set up the digital key from the card and unlock with Bluetooth
 * off, then on, and unlock a second time. tearDown drives the stored controller to destroy and
 * logs out, so every test must call open() before it ends.
 */
package com.talronia.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.legic.mobile.sdk.api.LegicMobileSdkManager;
import com.parse.ParseUser;
import com.talronia.R;
import com.talronia.Seeded;
import com.talronia.individual_apartment.general_user.NewCommunityCodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommunityCodeActivityTest {

    /**
     * Set only by open(). tearDown uses it, and so does the restart in the first test.
     */
    private ActivityController<NewCommunityCodeActivity> controller;

    @After
    public void tearDown() {
        // A destroyed screen lets go of its receivers and of the lock's listeners.
        controller.pause().stop().destroy();
        ParseUser.logOut();
    }

    @Test
    public void accessCodesAreListedByNameAndValueAndTheScreenSurvivesARestart() {
        NewCommunityCodeActivity codes = open("resident", Seeded.APARTMENT_ID);
        RecyclerView list = codes.findViewById(R.id.recyclerviewOfCode);
        // Waiting for any row and then asserting exactly one means an extra row still fails the
        // test instead of being waited past.
        Seeded.waitUntil(() -> list.getChildCount() > 0);
        assertEquals(1, list.getChildCount());
        assertEquals("Gate", text(list.getChildAt(0), R.id.codeName));
        assertEquals("1234", text(list.getChildAt(0), R.id.codeValue));
        // The key card stays hidden for an apartment without a digital key.
        assertEquals(View.GONE, codes.findViewById(R.id.mcardViewAlertForDormakaba).getVisibility());

        // Without a digital key there is no lock helper to pick up again.
        controller.pause().stop().restart().start().resume();
        // The adapter still holds the single code after the restart cycle, so a restart neither
        // drops nor doubles the list.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void digitalKeyIsSetUpThenUnlocksTheDoorWithBluetoothOn() {
        // Unregisters the lock SDK's manager before the screen starts. The card then begins at the
        // setup text asserted below.
        LegicMobileSdkManager.getInstance(RuntimeEnvironment.getApplication()).unregister();
        // A second seeded user and a literal apartment id select the apartment that has a digital
        // key.
        NewCommunityCodeActivity codes = open("kabaresident", "cmtyApt001");
        View card = codes.findViewById(R.id.mcardViewAlertForDormakaba);
        TextView cardText = codes.findViewById(R.id.setupaccestocommonarea);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Set Up Common\n Access", cardText.getText().toString());

        card.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming in the setup dialog closes it, and the setup then runs in the background.
        dialog.findViewById(R.id.dormakabaKeyGenerateYes).performClick();
        assertFalse(dialog.isShowing());
        // The card's text changes to "Tap to unlock" only when setup has finished, so the checks
        // below wait on it.
        Seeded.waitUntil(() -> cardText.getText().toString().equals("Tap to unlock"));
        // Both preference files record "yes" after setup. The empty default makes a missing key
        // fail instead of matching.
        assertEquals("yes", codes.getSharedPreferences("digitalKeyDeployed", Context.MODE_PRIVATE).getString("deployedDigitalKey", ""));
        assertEquals("yes", codes.getSharedPreferences("kabaRegistered", Context.MODE_PRIVATE).getString("completeRegisterWallet", ""));

        // With Bluetooth off, a tap on the card opens no unlock dialog. Instead it asks the system
        // to turn Bluetooth on through startActivityForResult.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        card.performClick();
        // The latest dialog is still the dismissed setup dialog, so a false here shows that no new
        // dialog opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(codes).getNextStartedActivityForResult().intent.getAction());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        card.performClick();
        // With Bluetooth on, the same tap opens the unlock dialog with the hold-your-phone prompt
        // and its countdown layout.
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        assertEquals("Hold your phone against\n the lock.", text(unlock.getWindow().getDecorView(), R.id.dormakabaDigitalKeyGenerationQuestion));
        assertEquals(View.VISIBLE, unlock.findViewById(R.id.counterLayout).getVisibility());
        // The dialog closes by itself once the unlock succeeds, and the card then reads
        // "Unlocked".
        Seeded.waitUntil(() -> !unlock.isShowing());
        assertEquals("Unlocked", cardText.getText().toString());

        // Five seconds later the card offers the next unlock, which works the same.
        Seeded.waitUntil(() -> cardText.getText().toString().equals("Tap to unlock"));
        // A second unlock runs the same path and must reach "Unlocked" again.
        card.performClick();
        Seeded.waitUntil(() -> cardText.getText().toString().equals("Unlocked"));
    }

    /**
     * Logs in and starts the screen as the contact screen's "Community Codes" entry does.
     */
    private NewCommunityCodeActivity open(String username, String apartmentId) {
        Seeded.logIn(username);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCommunityCodeActivity.class);
        intent.putExtra("mSelectedApartmentIDIntentContactInfoToNCCA", apartmentId);
        // setup() takes the screen through create, start and resume. The controller is kept so
        // tearDown can destroy the screen.
        controller = Robolectric.buildActivity(NewCommunityCodeActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Fails the test with an exception if the id is missing or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
