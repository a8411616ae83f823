/*
 * Stand-in for the billing library's purchase details; the stand-in billing never completes a
 * purchase, so none is ever made.
 */
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}
