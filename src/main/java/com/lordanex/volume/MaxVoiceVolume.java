/*
 * Empty class that declares no fields and no methods.
 */
package com.lordanex.volume;

public class MaxVoiceVolume {
}
