/*
 * Asks the product repository for the count of a single product code and returns that count,
 * wrapped in a Result2, as a successful use-case response. Unlike the summing use case, this one
 * stores the code as given and makes one lookup with no iteration.
 */
package app.transactions.related;

import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;
import pfm.signal.PfmProductRepository;

public class CodeValueUseCase extends UseCase<CodeValueUseCase.Request2,CodeValueUseCase.Result2,Object> {
    private final PfmProductRepository lookup;

    public CodeValueUseCase(PfmProductRepository lookup) {
        this.lookup = lookup;
    }

    @Override
    protected UseCaseResponse<Result2, Object> executeUseCase(Request2 request) throws Exception {
        // Any exception from the lookup propagates out of executeUseCase, which declares throws
        // Exception.
        int value=lookup.countForProduct(Request2.getCode(request));
        return UseCaseResponse.ok(new Result2(value));

    }


    public static class  Request2 {
        private String code;

        public Request2(String code) {
            this.code = code;
        }

        static String getCode(Request2 request){
            return request.code;
        }
    }


    public static class Result2 {
        private int value;

        public Result2(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
