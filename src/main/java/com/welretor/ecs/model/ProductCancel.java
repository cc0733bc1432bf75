package com.welretor.ecs.model;

import java.util.List;

/**
 * The cancellation of some of a contract's products: the products, those to cancel checked.
 */
public class ProductCancel {

    private String ContractGuid;
    private String Description;
    private List<Contract.Product> Products;

    public String getContractGuid() { return ContractGuid; }
    public String getDescription() { return Description; }
    public List<Contract.Product> getProducts() { return Products; }
}
