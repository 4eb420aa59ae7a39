/*
 * Single-method contract for anything that names the ReturnTarget it uses.
 */
package com.pelvatix.citymall.app.submit;

public interface ReturnTargetProvider {

    ReturnTarget getReturnTarget();
}
