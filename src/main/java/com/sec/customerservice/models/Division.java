package com.sec.customerservice.models;

class Division {

}
