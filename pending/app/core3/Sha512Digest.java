package app.core3;

public final class Sha512Digest extends FlameListItemType{

	public Sha512Digest() {}

	@Override
	public void flush(){}

	@Override
	public void close()
	{
		super.close();

		// These are the SHA-512 initial hash values, restored after the base reset.
		h1 = 7640891576956012808L;
		h2 = -4942790177534073029L;
		h3 = 4354685564936845355L;
		h4 = -6534734903238641935L;
		h5 = 5840696475078001361L;
		h6 = -7276294671716946913L;
		h7 = 2270897969802886507L;
		h8 = 6620516959819538809L;
	}

	public Sha512Digest(Sha512Digest t)
	{
		super(t);
	}


	@Override
	public Sha512Digest copy()
	{
		return new Sha512Digest(this);
	}


	@Override
	public void writeAt(int offset, byte[] out) {
		finish();
		ButtonContent.writeLong(h1, out, offset);
		ButtonContent.writeLong(h2, out, offset + 8);
		ButtonContent.writeLong(h3, out, offset + 16);
		ButtonContent.writeLong(h4, out, offset + 24);
		ButtonContent.writeLong(h5, out, offset + 32);
		ButtonContent.writeLong(h6, out, offset + 40);
		ButtonContent.writeLong(h7, out, offset + 48);
		ButtonContent.writeLong(h8, out, offset + 56);
		close();
	}

	@Override
	public void update(Copyable t)
	{
		// Accepts only another Sha512Digest; any other type throws ClassCastException.
		copyIn((Sha512Digest)t);
	}

}
