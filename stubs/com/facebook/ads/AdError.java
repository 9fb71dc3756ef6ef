// Stand-in for the Facebook Audience Network SDK's ad error, under the name the app calls.
package com.facebook.ads;

public class AdError {
}
