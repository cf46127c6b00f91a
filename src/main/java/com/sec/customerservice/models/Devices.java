package com.sec.customerservice.models;

class Devices {

}
