// Stand-in for the Alipay security SDK's RPC annotation (the SDK cannot be had): it names the remote
// operation that an interface method calls. Only what app/vkey and app/errorlog use.
package rpc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RpcOperation {
	String value();
}
