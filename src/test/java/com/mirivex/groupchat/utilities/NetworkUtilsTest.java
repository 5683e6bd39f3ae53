/*
 * Starts a local HTTPS stub server once for the whole class and points the JVM's trust store at
 * the server's PKCS12 store so NetworkUtils can connect to it. The tests build forms with
 * getEntity, post them through getNetworkResponse and parse the JSON reply into a Group.
 */
package com.mirivex.groupchat.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.mirivex.groupchat.mvp.data.Group;

import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubserver.StubServer;

/**
 * The form post that about thirty screens send through NetworkUtils, against the stub server.
 */
public class NetworkUtilsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        // These properties must be set before the first TLS connection in this JVM, because the
        // default SSL context reads them when it is first created and later changes are ignored.
        System.setProperty("javax.net.ssl.trustStore", StubServer.trustStore().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", StubServer.STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Builds the three-field sign-in form, sends it through getEntity and getNetworkResponse, and
     * parses the JSON reply into a Group whose rc and uid the tests check.
     */
    private static Group signIn(String password) {
        Map<String, String> form = new HashMap<>();
        form.put("lf", "0");
        form.put("e", "lena.hart@example.com");
        form.put("p", password);
        String reply = NetworkUtils.getNetworkResponse(server.baseUrl() + "v1/group_member_reassign.php?a=1",
                NetworkUtils.getEntity(form));
        return new Gson().fromJson(reply, Group.class);
    }

    @Test
    public void formValuesArriveWhole() {
        // The stub server replies with rc 0 and uid 101 to the right password and with rc 1 to a
        // wrong one.
        assertEquals(0, signIn("lena-pass-101").getRc());
        assertEquals("101", signIn("lena-pass-101").getUid());
        // Unencoded, the "&" would cut the password back to the right one and sign in.
        assertEquals(1, signIn("lena-pass-101&x=1").getRc());
    }

    @Test
    public void errorStatusGivesNull() {
        // An empty form is still posted. The unknown path makes the server answer with an error
        // status, for which getNetworkResponse returns null instead of a body.
        assertNull(NetworkUtils.getNetworkResponse(server.baseUrl() + "v1/no_such_feed.php",
                NetworkUtils.getEntity(new HashMap<>())));
    }
}
