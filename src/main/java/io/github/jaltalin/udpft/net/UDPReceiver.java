/*
 * Listens on a UDP port and decodes each datagram with Protocol.getProtocol; each one that decodes
 * has its invoked hook called and is then handed to every registered listener. run loops until
 * close shuts the socket from another thread.
 */
package io.github.jaltalin.udpft.net;

import io.github.jaltalin.udpft.protocol.Protocol;
import io.github.jaltalin.udpft.protocol.ProtocolEventListener;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UDPReceiver implements AbstractProtocolReceiver, Runnable {

    private final List<ProtocolEventListener> listeners = new CopyOnWriteArrayList<>();
    private final DatagramSocket socket;

    public UDPReceiver(int port) throws SocketException {
        this.socket = new DatagramSocket(port);
    }

    public void addProtocolEventListener(ProtocolEventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void run() {
        try {
            while (true) {
                // A fresh 500-byte buffer per datagram matches the 500 bytes getProtocol reads,
                // and bytes a short datagram leaves unfilled stay zero.
                byte[] packet = new byte[500];
                socket.receive(new DatagramPacket(packet, packet.length));
                Protocol protocol = Protocol.getProtocol(packet);
                if (protocol == null) {
                    continue;
                }
                protocol.invoked();
                for (ProtocolEventListener listener : listeners) {
                    listener.gotEvent(protocol);
                }
            }
        } catch (IOException e) {
            // Failing because close shut the socket is the normal exit; other IOExceptions are
            // rethrown unchecked and end the thread.
            if (!socket.isClosed()) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void close() {
        socket.close();
    }
}
