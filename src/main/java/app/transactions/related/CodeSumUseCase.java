/*
 * Sums, over a list of product codes, the count the repository returns for each code, and reports
 * the total as a successful use-case response. The request copies its code list when it is built,
 * so later changes to the caller's list cannot change the sum.
 */
package app.transactions.related;

import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;
import pfm.signal.PfmProductRepository;

import java.util.ArrayList;
import java.util.List;

public class CodeSumUseCase extends UseCase<CodeSumUseCase.Request2,CodeSumUseCase.Result2, Object> {

    private final PfmProductRepository lookup;
    public CodeSumUseCase(PfmProductRepository lookup) {
        this.lookup = lookup;
    }


    @Override
    protected UseCaseResponse<Result2, Object> executeUseCase(Request2 request) throws Exception {
        // Each code adds lookup.countForProduct(code). For example, codes ["a","b"] with counts 3
        // and 4 give 7. A repeated code is counted each time it appears, and an empty list gives
        // 0.
        int sum = 0;
        for(String code:(List<String>) Request2.getCodes(request)){
            sum+=lookup.countForProduct(code);
        }

        return UseCaseResponse.ok(new Result2(sum));
    }

    public static class Request2 {
        private List<String> codes;

        public Request2(List<String> codes) {
            // Copying the list keeps the request independent of the caller's list, while a null
            // list stays null instead of becoming empty.
            this.codes = codes==null?null:new ArrayList<>(codes);
        }

         /**
          * Returns the raw list, and executeUseCase casts it back to List<String>.
          */
         static List getCodes(Request2 request2){
            return  request2.codes;
        }


    }

        public static class Result2 { //nested static class
            private int total;

            public Result2(int total) {
                this.total = total;
            }

            public int getTotal() {
                return total;
            }
        }

}
