package pay;

/** The pay-way page's choices (ways 1 to 4) and its pay button. */
public interface PayTypeListener {
    void selectFirstType();

    void selectSecondType();

    void selectThirdType();

    void selectFourthType();

    void submitPay();
}
