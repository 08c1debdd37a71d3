/*
 * Feeds the app a fake phone book through a content provider registered under the contacts
 * authority. It then walks from the contacts tab through AddFriendAct to AddressBookAct and checks
 * that every entry is listed. It also checks that a search followed by clearing leaves one item
 * decoration. Tapping add on the registered contact must show up on the server as one new fan for
 * that user. The static phoneBook must be set before the provider is queried, since the provider
 * reads it on every query.
 */
package com.sy.shenyou.ui.message.act;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.type;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.call;
import static com.sy.shenyou.ui.contact.FriendSupport.contactsTab;
import static com.sy.shenyou.ui.contact.FriendSupport.row;
import static com.sy.shenyou.ui.contact.FriendSupport.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sy.shenyou.R;
import com.sy.shenyou.ui.contact.act.AddFriendAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class AddressBookActTest {
    /**
     * Shared between the test and Phones; each entry is {display name, number}, and the number may
     * be null.
     */
    static String[][] phoneBook;

    /** The phone's contacts: one row per number. */
    public static class Phones extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            // MatrixCursor.addRow needs one value per column, so this works only for a
            // three-column projection; the values fill the requested columns in order, and i + 1
            // gives ids 1, 2, 3 for three entries.
            for (int i = 0; i < phoneBook.length; i++) c.addRow(new Object[]{phoneBook[i][0], phoneBook[i][1], i + 1});
            return c;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void matchesThePhoneBookAndAsksARegisteredContact() throws Exception {
        Db.User me = user("甲"), other = user("乙");
        // Three entries: one whose number matches a registered user, one unregistered number, and
        // one with no number at all.
        phoneBook = new String[][]{{"乙", other.mobile}, {"丙", "13000000000"}, {"张", null}};
        // Registering under ContactsContract.AUTHORITY routes the app's contact queries to Phones
        // instead of a real provider.
        Robolectric.setupContentProvider(Phones.class, ContactsContract.AUTHORITY);
        // The contacts permissions are granted before the screen opens, so the app reads the book
        // instead of asking for access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // ll_iv_right opens AddFriendAct, and its tv_phone_addfriend opens AddressBookAct.
        contactsTab(me).findViewById(R.id.ll_iv_right).performClick();
        click(next(AddFriendAct.class), R.id.tv_phone_addfriend);
        AddressBookAct book = next(AddressBookAct.class);
        RecyclerView list = book.findViewById(R.id.recyclerView_content);
        // The adapter is set only after the book loads, so it is null-checked first; three rows
        // means all three entries, the number-less one included.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        type(book, R.id.edit_search, "乙");
        ((TextView) book.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        type(book, R.id.edit_search, "");
        // After one search and a clear, the list must carry exactly one item decoration.
        assertEquals(1, list.getItemDecorationCount());
        View registered = row(list, 0);
        // Rows 0 and 1 are not in a fixed order, so the row named 乙 is chosen by its text.
        if (!"乙".equals(((TextView) registered.findViewById(R.id.tv_name)).getText().toString())) registered = row(list, 1);
        registered.findViewById(R.id.btn_add).performClick();
        // Success is checked from the other user's side: the server must count exactly one new fan
        // for him.
        waitFor(() -> {
            try {
                return call(other, "auth/user/fans/getNewFansNum").get("data").getAsInt() == 1;
            } catch (Exception e) {
                // call throws checked exceptions, which the condition lambda cannot declare, so
                // they are rethrown as a failing assertion.
                throw new AssertionError(e);
            }
        });
    }
}
