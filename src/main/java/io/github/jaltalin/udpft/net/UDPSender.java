/*
 * Sends each byte array as one datagram, from a socket on an ephemeral local port, to a host and
 * port fixed at construction; send failures surface as UncheckedIOException.
 */
package io.github.jaltalin.udpft.net;

import io.github.jaltalin.udpft.protocol.ProtocolSender;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

public class UDPSender implements AbstractProtocolSender, ProtocolSender {

    /**
     * Created by the field initializer, which is why the constructor declares SocketException.
     */
    private final DatagramSocket socket = new DatagramSocket();
    private final InetSocketAddress address;

    public UDPSender(String host, int port) throws SocketException {
        this.address = new InetSocketAddress(host, port);
    }

    @Override
    public void send(byte[] packet) {
        try {
            socket.send(new DatagramPacket(packet, packet.length, address));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void close() {
        socket.close();
    }
}
