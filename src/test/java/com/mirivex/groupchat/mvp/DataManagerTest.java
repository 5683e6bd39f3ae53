/*
 * Checks that the SharedPrefsHelper the login screens use and the DataManager singleton read and
 * write one store: a value put through one is read, removed or cleared through the other. It also
 * checks that FeedSecurity's token depends on the stored email but is kept in
 * ApplicationController.securityToken until that field is cleared.
 */
package com.mirivex.groupchat.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dagger.modules.base.ApplicationModule;
import com.mirivex.groupchat.dagger.modules.base.ApplicationModule_ProvideSharedPrefsFactory;
import com.mirivex.groupchat.security.FeedSecurity;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.mirivex.groupchat.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login screens write through the injected SharedPrefsHelper, the rest of the app reads and
 * writes through DataManager: both are one store.
 */
@RunWith(AppTestRunner.class)
public class DataManagerTest {

    /**
     * Built by hand from the generated factories and the test's application, without a Dagger
     * component.
     */
    private final SharedPrefsHelper helper = SharedPrefsHelper_Factory.create(
            ApplicationModule_ProvideSharedPrefsFactory.create(new ApplicationModule(),
                    () -> (ApplicationController) RuntimeEnvironment.getApplication())).get();
    private final DataManager dataManager = DataManager.getInstance();

    @Test
    public void loginValuesAreSharedWithDataManager() {
        helper.put("key_uid", "42");
        helper.put("key_first_visit", true);

        assertEquals("42", dataManager.getString("key_uid", "-1"));
        assertTrue(dataManager.getBoolean("key_first_visit"));

        dataManager.removeKey("key_uid");
        // With no default given, a removed key reads as null.
        assertNull(dataManager.getString("key_uid"));
        dataManager.setInt("g1_msgCount", 3);
        dataManager.removeAll();
        // removeAll drops every key, so the int reads as 0 and the boolean below as false.
        assertEquals(0, dataManager.getInt("g1_msgCount"));
        assertFalse(dataManager.getBoolean("key_first_visit"));
    }

    @Test
    public void feedTokenFollowsTheSignedInEmail() {
        // With the cached token cleared and no email stored, getToken returns an empty string.
        ApplicationController.securityToken = null;
        assertEquals("", FeedSecurity.getToken());

        helper.put("key_email", "ann@example.com");
        String token = FeedSecurity.getToken();
        assertEquals(64, token.length());

        dataManager.setString("key_email", "bob@example.com");
        // The token stays the same after the email changes, because the cached field is returned
        // until it is cleared.
        assertEquals(token, FeedSecurity.getToken());
        ApplicationController.securityToken = null;
        assertNotEquals(token, FeedSecurity.getToken());
    }
}
