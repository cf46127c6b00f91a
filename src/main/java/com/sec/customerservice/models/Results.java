/*
 * Holds either a contract-account set or an address model, depending on which constructor is used;
 * the other field stays null until its setter is called.
 */
package com.sec.customerservice.models;

public class Results {

    ContractAccountSet contractAcSet;

    public ContractAccountSet getContractAccSet() {
        return contractAcSet;
    }
    public AddressModel getAddrModel() {
        return addrModel;
    }

    AddressModel addrModel;
    public void setContractAccSet(ContractAccountSet info) {
        this.contractAcSet = info;
    }

    public void setAddrModel(AddressModel info) {
        this.addrModel = info;
    }

    public Results(ContractAccountSet info){
        setContractAccSet(info);
    }

    public Results(AddressModel info)
    {
        setAddrModel(info);
    }

}
