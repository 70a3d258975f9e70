/*
 * Callback interface whose single method receives a Protocol object.
 */
package io.github.jaltalin.udpft.protocol;

public interface ProtocolEventListener {
    void gotEvent(Protocol protocol);
}
