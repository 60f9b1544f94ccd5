package com.pelnevio.krecharge.models.bill_fatch_model;

/**
 * One entry of the bill fetch data's list. The app reads none of its keys.
 */
public class CustomerParamsDetail {
}
