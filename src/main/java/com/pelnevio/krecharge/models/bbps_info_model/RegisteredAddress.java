package com.pelnevio.krecharge.models.bbps_info_model;

/**
 * Nested object of the biller details (bbps_info_model.Data). The app reads none of its keys.
 */
public class RegisteredAddress {
}
