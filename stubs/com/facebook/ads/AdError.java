/* Stand-in for Facebook's ad SDK: no ad ever loads. */
package com.facebook.ads;

/**
 * Has no members, unlike the SDK class, which gives an error code and message.
 */
public class AdError {
}
