/*
 * Checks how the model layer sorts failures into kinds of AppException, and how login keeps a
 * single stored account. The tests use the server and the preset account from AppTest.
 */
package com.rentedor.pos.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.rentedor.pos.AppTest;
import com.rentedor.pos.database.AccountDao;
import com.rentedor.pos.exception.AppException;
import com.rentedor.pos.exception.RequestException;
import com.rentedor.pos.exception.ResponseException;
import com.rentedor.pos.http.ApiResponse;
import com.rentedor.pos.util.Md5Util;

import org.junit.Test;

public class BaseModelTest extends AppTest {

    @Test
    public void statusOtherThan200IsAnError() {
        try {
            // Only the status differs from a normal reply; the check must throw an AppException
            // that is not a ResponseException.
            BaseModel.checkResponse(new ApiResponse("500", "{}"));
            fail();
        } catch (AppException e) {
            assertFalse(e instanceof ResponseException);
        }
    }

    @Test
    public void nothingListeningIsAConnectionError() {
        // With the server stopped, the proxy port refuses connections, so login must fail with
        // neither a RequestException nor a ResponseException.
        server.stop();
        try {
            LoginModel.login("13800138000", Md5Util.md5("123456"));
            fail();
        } catch (AppException e) {
            assertFalse(e instanceof RequestException || e instanceof ResponseException);
        }
    }

    @Test
    public void loginKeepsOneActiveAccountUntilSignBack() throws Exception {
        server.addAccount("13900000000", Md5Util.md5("abc"));
        LoginModel.login("13800138000", Md5Util.md5("123456"));
        LoginModel.login("13900000000", Md5Util.md5("abc"));
        // Only the second login stays active: columns 1 to 3 hold its account, its password MD5
        // and the current session GUID.
        MapEntity active = AccountDao.getInstance().findActiveEntity();
        assertEquals("13900000000", active.getString(1));
        assertEquals(Md5Util.md5("abc"), active.getString(2));
        assertEquals(SessionStore.getGuid(), active.getString(3));
        // Clearing the session leaves no active account row.
        SessionStore.clear();
        assertNull(AccountDao.getInstance().findActiveEntity());
    }
}
