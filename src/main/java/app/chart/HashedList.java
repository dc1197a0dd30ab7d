/*
 * Keeps an ordered list of entries and, for kind 2, a hash index from each keyed entry's key to
 * the entry. The index is a chained hash table in parallel arrays: buckets hold chain heads, next
 * links entries, and hashCodes, keys and values hold each slot's data, with a free list of
 * reusable slots. add first appends and then indexes the entry, removing it again if the key
 * already exists. Iteration, lookup by name and count all read the list. With the owner
 * constructor the index field holds the owner, so nothing is hashed.
 */
package app.chart;

import java.util.ArrayList;
import java.util.Iterator;
import pdf.xmp.ArrayUtil;
import pdf.xmp.CollectionUtil;
import pdf.xmp.HashDictionary;
import pdf.xmp.IndexKey;
import pdf.xmp.ItemKey;
import pdf.xmp.PrimeUtil;
import pdf.xmp.StringFormatter;

public class HashedList implements Iterable<ListEntry>
{
	public final int kind;
	public ArrayList<ListEntry> items;
	/**
	 * Holds the hash dictionary, the owner, or null, depending on the constructor.
	 */
	public Object index;
	
	public HashedList(int kind)
	{
		this.kind = kind;
		if (kind != 2)
		items = new ArrayList<>();
		else
		{
			items = new ArrayList<>();
			index = new HashDictionary<>(0);
		}
	}
	
	/**
	 * With this form, index holds the owner rather than a hash dictionary, so add indexes no
	 * entry.
	 */
	public HashedList(ListOwner owner)
	{
		kind = 0;
		items = new ArrayList<>();
		index = owner;
	}
	
	@Override
	public Iterator<ListEntry> iterator()
	{
		// Every kind iterates the same list.
		switch (kind)
		{
			case 0:
				return items.iterator();
			case 1:
				return items.iterator();
			case 2:
				return items.iterator();
			default:
				return items.iterator();
		}
	}
	
	public NamedEntry findByName(String name)
	{
		// The unchecked cast treats every item as a NamedEntry. A different entry throws
		// ClassCastException while iterating. The result is the first match, or null if none
		// matches.
		for (NamedEntry entry : (ArrayList<NamedEntry>) (ArrayList) items)
		{
			if (StringFormatter.areEqual(entry.name, name))
				return entry;
		}
		return null;
	}
	
	public void add(KeyedEntry item)
	{
		// The item is appended before the duplicate check, so a rejected add only has to remove
		// the last element.
		CollectionUtil.add(items, item);
		if (item.hasKey && index instanceof HashDictionary)
		{
			// keyed entries are also registered in the hash index, which is created and grown on demand
			HashDictionary dictionary = (HashDictionary) index;
			ItemKey key = item.key;
			int[] buckets = dictionary.buckets;
			int entryIndex = 0;
			// Arrays are allocated on the first keyed add. Every bucket starts at -1, meaning an
			// empty chain, and values is padded with nulls so that set(slot) works.
			if (buckets == null)
			{
				// The branches differ only in the key array's element type.
				switch (dictionary.kind)
				{
					case 0:
					{
						int size = PrimeUtil.getPrime(0);
						int[] newBuckets = new int[size];
						dictionary.buckets = newBuckets;
						for (int n = 0; n < size; n++)
						{
							newBuckets[n] = -1;
						}
						dictionary.hashCodes = new int[size];
						dictionary.next = new int[size];
						dictionary.keys = new ItemKey[size];
						dictionary.values = new ArrayList<>(size);
						for (int n = 0; n < size; n++)
						{
							CollectionUtil.add(dictionary.values, null);
						}
						dictionary.freeList = -1;
						break;
					}
					default:
					{
						int size = PrimeUtil.getPrime(0);
						int[] newBuckets = new int[size];
						dictionary.buckets = newBuckets;
						for (int n = 0; n < size; n++)
						{
							newBuckets[n] = -1;
						}
						dictionary.hashCodes = new int[size];
						dictionary.next = new int[size];
						dictionary.keys = new IndexKey[size];
						dictionary.values = new ArrayList<>(size);
						for (int n = 0; n < size; n++)
						{
							CollectionUtil.add(dictionary.values, null);
						}
						dictionary.freeList = -1;
						break;
					}
				}
			}
			// Masking the sign bit keeps hash % length non-negative. For example, a hash code of
			// -5 becomes 2147483643.
			int hash = key.hashCode() & 0x7fffffff;
			int[] currentBuckets = dictionary.buckets;
			for (int entry = currentBuckets[hash % currentBuckets.length]; entry >= 0; entry = dictionary.next[entry])
			{
				if (dictionary.hashCodes[entry] == hash && ItemKey.areEqual(((ItemKey[]) dictionary.keys)[entry], key))
				{
					// Keys must be unique. A second add with an equal key throws instead of
					// replacing the first, and leaves the list as it was.
					items.remove(items.size() - 1);
					throw new IllegalStateException("A value with the specified key has already been added.");
				}
			}
			// A freed slot is reused first, popped from the head of the free list.
			int freeCount = dictionary.freeCount;
			int slot;
			if (freeCount > 0)
			{
				slot = dictionary.freeList;
				dictionary.freeList = dictionary.next[slot];
				dictionary.freeCount = freeCount - 1;
			}
			else
			{
				int count = dictionary.count;
				// When every slot is used, the arrays grow to the prime from getPrime(count * 2).
				// The existing hashes and keys are copied, and each entry is relinked into its new
				// bucket from its stored hash. For example, a stored hash of 10 in a table of size
				// 7 lands in bucket 3.
				if (count == dictionary.hashCodes.length)
				{
					switch (dictionary.kind)
					{
						case 0:
						{
							int size = PrimeUtil.getPrime(count * 2);
							int[] newBuckets = new int[size];
							for (int n = 0; n < size; n++)
							{
								newBuckets[n] = -1;
							}
							int[] newHashCodes = new int[size];
							ArrayUtil.copy(dictionary.hashCodes, 0, newHashCodes, 0, dictionary.count);
							int[] newNext = new int[size];
							ItemKey[] newKeys = new ItemKey[size];
							ArrayUtil.copy((ItemKey[]) dictionary.keys, 0, newKeys, 0, dictionary.count);
							dictionary.keys = newKeys;
							for (int n = dictionary.count; n < size; n++)
							{
								CollectionUtil.add(dictionary.values, null);
							}
							for (; entryIndex < dictionary.count; entryIndex++)
							{
								int bucket = newHashCodes[entryIndex] % size;
								newNext[entryIndex] = newBuckets[bucket];
								newBuckets[bucket] = entryIndex;
							}
							dictionary.buckets = newBuckets;
							dictionary.hashCodes = newHashCodes;
							dictionary.next = newNext;
							break;
						}
						default:
						{
							int size = PrimeUtil.getPrime(count * 2);
							int[] newBuckets = new int[size];
							for (int n = 0; n < size; n++)
							{
								newBuckets[n] = -1;
							}
							int[] newHashCodes = new int[size];
							ArrayUtil.copy(dictionary.hashCodes, 0, newHashCodes, 0, dictionary.count);
							int[] newNext = new int[size];
							IndexKey[] newKeys = new IndexKey[size];
							ArrayUtil.copy((IndexKey[]) dictionary.keys, 0, newKeys, 0, dictionary.count);
							dictionary.keys = newKeys;
							for (int n = dictionary.count; n < size; n++)
							{
								CollectionUtil.add(dictionary.values, null);
							}
							for (; entryIndex < dictionary.count; entryIndex++)
							{
								int bucket = newHashCodes[entryIndex] % size;
								newNext[entryIndex] = newBuckets[bucket];
								newBuckets[bucket] = entryIndex;
							}
							dictionary.buckets = newBuckets;
							dictionary.hashCodes = newHashCodes;
							dictionary.next = newNext;
							break;
						}
					}
				}
				slot = dictionary.count;
				dictionary.count = slot + 1;
			}
			int[] targetBuckets = dictionary.buckets;
			// The bucket is computed after any growth, so it uses the current table length.
			int bucket = hash % targetBuckets.length;
			dictionary.hashCodes[slot] = hash;
			// The new slot becomes the head of its bucket's chain.
			dictionary.next[slot] = targetBuckets[bucket];
			((ItemKey[]) dictionary.keys)[slot] = key;
			dictionary.values.set(slot, item);
			dictionary.buckets[bucket] = slot;
			// Only a successful keyed insert bumps the version.
			dictionary.version++;
		}
	}
	
	public int getCount()
	{
		// Every kind returns the list size.
		switch (kind)
		{
			case 1:
				return items.size();
			default:
				return items.size();
		}
	}
}
