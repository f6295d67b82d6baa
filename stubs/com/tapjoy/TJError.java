// Stand-in for the Tapjoy SDK, which no registry here serves: no network.
package com.tapjoy;

public class TJError {
}
