/*
 * Declares an admin API class with no members of its own, so it has only BaseApi's request helper;
 * LoginModel holds an instance of it.
 */
package com.rentedor.pos.api.admin;

public final class UserApi extends BaseApi{
}
