/*
 * Sends one plain-text mail per sendMessage call. The sender and recipients come from the
 * mail.from and mail.to properties, and the injected JavaMailSender does the delivery.
 */
package com.dalsatro.kyc.citrus.utils;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSender;

/**
 * Sends plain mails to the configured addresses.
 */
public class MailClient {

    @Resource
    private JavaMailSender mailSender;

    @Value("${mail.from}")
    private String from;
    // Comma-separated addresses.
    @Value("${mail.to}")
    private String[] to;

    public void sendMessage(String subject, String body) {
        SimpleMailMessage message = new SimpleMailMessage();
        message.setFrom(from);
        message.setTo(to);
        message.setSubject(subject);
        message.setText(body);
        // Exceptions from the sender are not caught here, so they reach the caller.
        mailSender.send(message);
    }
}
