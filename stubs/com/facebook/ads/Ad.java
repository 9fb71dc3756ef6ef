// Stand-in for the Facebook Audience Network SDK's ad, under the name the app calls.
package com.facebook.ads;

public interface Ad {
}
