package com.tapjoy;

/** Stand-in for the Tapjoy SDK, which no registry here serves: no network. */
public class TJError {
}
