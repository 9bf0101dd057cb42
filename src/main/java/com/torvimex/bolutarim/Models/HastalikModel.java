/*
 * Holds one disease entry: a numeric id paired with its display name.
 */
package com.torvimex.bolutarim.Models;

public class HastalikModel {
    public int id;
    public String HastalikAdi;

    public HastalikModel(int id, String hastalikAdi) {
        this.id = id;
        HastalikAdi = hastalikAdi;
    }
}
