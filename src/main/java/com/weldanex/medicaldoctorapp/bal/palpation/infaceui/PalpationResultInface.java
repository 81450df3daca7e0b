/*
 * Declares an empty class with no members in this package.
 */
package com.weldanex.medicaldoctorapp.bal.palpation.infaceui;

public class PalpationResultInface {
}
