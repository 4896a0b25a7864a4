package com.rentedor.pos.view;

import com.rentedor.pos.AppTest;
import com.rentedor.pos.model.SessionStore;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TestActivityTest extends AppTest {

    @Test
    public void logsInWithItsFixedAccount() {
        // The stand-in keeps the password hash that TestActivity sends.
        server.addAccount("13900000000", "<password>");
        Robolectric.buildActivity(TestActivity.class).setup();
        await(() -> SessionStore.isLoggedIn() && "13900000000".equals(SessionStore.getAccount()));
    }
}
