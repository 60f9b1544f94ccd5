package backend;

/**
 * The backend stand-in's calls for money transfer (DMT), payout, UPI, wallet-to-wallet and wallet requests.
 */
class MoneyApi {
    static void register(BackendStub stub) {
    }
}
