package com.ellevio.kindergarten.parent.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.ellevio.kindergarten.parent.ServerTest;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.LoginModel;
import com.ellevio.kindergarten.parent.ui.login.viewmodel.LoginViewModel;
import com.ellevio.kindergarten.parent.ui.login.viewmodel.RegisterViewModel;

import org.junit.Test;

public class AccountTest extends ServerTest {

    @Test
    public void passwordLoginBringsBackTheUserAndAToken() {
        BaseModel<LoginModel> reply = call(o -> new LoginViewModel().loginWithPassword("13800138000", "abc123", o));
        assertEquals(0, reply.getCode());
        assertEquals("13800138000", reply.getData().getPhone());
        assertEquals("王妈妈", reply.getData().getName());
        assertFalse(reply.getData().getAccess_token().isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        BaseModel<LoginModel> reply = call(o -> new LoginViewModel().loginWithPassword("13800138000", "wrong1", o));
        assertEquals(1, reply.getCode());
        assertEquals("手机号或密码错误", reply.getMsg());
        assertNull(reply.getData());
    }

    @Test
    public void registrationWithTheSentCodeThenLoginWorks() {
        RegisterViewModel register = new RegisterViewModel();
        BaseModel<Object> sent = call(o -> register.sendRegisterCode("13900139000", o));
        assertEquals(0, sent.getCode());
        String code = server.lastSmsCode("13900139000");
        BaseModel<Object> registered = call(o -> register.register("13900139000", code, "new123", "new123", o));
        assertEquals(0, registered.getCode());

        BaseModel<LoginModel> login = call(o -> new LoginViewModel().loginWithPassword("13900139000", "new123", o));
        assertEquals(0, login.getCode());
        assertEquals("13900139000", login.getData().getPhone());
    }
}
